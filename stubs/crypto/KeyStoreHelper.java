// Plain stand-in for the key store part of the maker's encrypt helper (not served): the platform's AndroidKeyStore and the app's own key store file.
package crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import keys.KeyConfig;

public final class KeyStoreHelper {
    /** The app's own key store, used where the platform has none. */
    public final File keyStoreFile;
    public final char[] password;

    public KeyStoreHelper(Context context) {
        keyStoreFile = new File(context.getFilesDir(), "keystore");
        password = context.getPackageName().toCharArray();
    }

    public KeyStore getLegacyKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        if (keyStoreFile.exists()) {
            try (InputStream in = new FileInputStream(keyStoreFile)) {
                store.load(in, password);
            }
        } else {
            store.load(null, password);
        }
        return store;
    }

    /** The platform's key store; a host without one (a JVM) gets HostKeyStore in its place. */
    public KeyStore getAndroidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new HostKeyStore());
        }
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        return store;
    }

    public void logError(Exception e) {
        Log.e("KeyStoreHelper", "key store", e);
    }

    /** Generation settings of a key kept inside the AndroidKeyStore, for encrypting and decrypting. */
    public static AlgorithmParameterSpec buildSpec(KeyConfig config) {
        return new KeyGenParameterSpec.Builder((String) config.alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(config.keySize)
                .setBlockModes(config.blockMode)
                .setEncryptionPaddings(config.padding)
                .build();
    }

    public static SecretKey createKey(KeyConfig config) throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(config.algorithm);
        generator.init(config.keySize);
        return generator.generateKey();
    }
}
