// Stand-in for a font resource stream of core under an invented package.
package datasource;

import java.io.InputStream;

public abstract class ReaderSource extends InputStream {
}
