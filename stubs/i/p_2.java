// Stands in for androidx.appcompat.app.AppCompatActivity (appcompat 1.6.1) under its minified name.
package i;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends AppCompatActivity {
}
