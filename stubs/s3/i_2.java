// Stand-in for an R8-merged receiver of the libraries under its minified name.
package s3;

public interface i_2 {
    void a(Object value);
}
