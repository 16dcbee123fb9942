// Stand-in for an internal receiver of media3 under its minified name.
package u0;

public interface o_2 {
    void d(int value);
}
