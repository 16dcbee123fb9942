// Stand-in for com.google.firebase.components.ComponentRegistrarProcessor (firebase-components) under its minified name.
package g4;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface e_2 {
    List e(ComponentRegistrar registrar);
}
