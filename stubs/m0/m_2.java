// Stands in for androidx.media3.datasource.DefaultDataSourceFactory (media3 1.4.1) under its minified name; delegates to it.
package m0;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;

public final class m_2 implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public m_2(Context context, String userAgent) {
        this.factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
