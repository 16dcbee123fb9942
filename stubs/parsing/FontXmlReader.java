// Stand-in for a font XML reader role under an invented package.
package parsing;

import android.net.Uri;

import java.io.IOException;

import datasource.ReaderSource;

public interface FontXmlReader {
    Object readFontXml(Uri uri, ReaderSource source) throws IOException;
}
