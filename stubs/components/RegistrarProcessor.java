// Stand-in for firebase-components' ComponentRegistrarProcessor under an invented package.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List processComponents(ComponentRegistrar registrar);
}
