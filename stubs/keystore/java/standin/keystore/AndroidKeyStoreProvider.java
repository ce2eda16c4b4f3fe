/*
 * Stands in for the device's "AndroidKeyStore" JCA provider (android.security.keystore), which
 * the JVM under Robolectric lacks: a KeyStore of that type, KeyPairGenerator.RSA and
 * KeyGenerator.AES that take a KeyGenParameterSpec and keep the keys they make in memory under the
 * spec's alias, for as long as the process runs. Keys are plain JDK keys (nothing is hardware
 * backed); the ciphers that use them come from the other providers. Only what the app calls.
 */
package standin.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    /** Alias to KeyPair or SecretKey; static, so every KeyStore instance sees the same keys. */
    static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android keystore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /**
     * Registers the provider once. Like the device's, it goes after the others, so plain
     * getInstance("RSA") / getInstance("AES") calls still reach the JDK's. A provider left by
     * another Robolectric sandbox (other class loader) is replaced.
     */
    public static synchronized void install() {
        if (!(Security.getProvider(NAME) instanceof AndroidKeyStoreProvider)) {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    static KeyGenParameterSpec spec(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        }
        return (KeyGenParameterSpec) params;
    }

    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("initialize with a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Only the alias, key size and algorithm parameters are used later. The purposes,
            // block modes, paddings and user-authentication rules in the spec are ignored here,
            // whereas the device keystore enforces them when a cipher is initialised with the key.
            spec = spec(params);
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                if (spec.getAlgorithmParameterSpec() != null) {
                    g.initialize(spec.getAlgorithmParameterSpec());
                } else {
                    g.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                }
                KeyPair pair = g.generateKeyPair();
                KEYS.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("init with a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            spec = spec(params);
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("init with a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES");
                g.init(spec.getKeySize() > 0 ? spec.getKeySize() : 128);
                SecretKey key = g.generateKey();
                KEYS.put(spec.getKeystoreAlias(), key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The KeyStore view of KEYS: key pairs come out as PrivateKeyEntry, AES keys by getKey. */
    public static final class Store extends KeyStoreSpi {
        /**
         * The stream and password are ignored here, while the device keystore rejects a non-null
         * stream or password.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object o = KEYS.get(alias);
            // The key returned is an ordinary JDK key whose getEncoded gives its material, unlike
            // a device keystore key, which returns null there.
            return o instanceof KeyPair ? ((KeyPair) o).getPrivate() : (Key) o;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object o = KEYS.get(alias);
            // A new certificate is built on each call and carries only the public key. The device
            // keystore returns a self-signed X.509 certificate with an encoding, while this one
            // throws from getEncoded and verify.
            return o instanceof KeyPair ? new KeyCertificate(((KeyPair) o).getPublic()) : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            return c == null ? null : new Certificate[]{c};
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            Object o = KEYS.get(alias);
            if (o instanceof KeyPair) {
                return new KeyStore.PrivateKeyEntry(((KeyPair) o).getPrivate(), engineGetCertificateChain(alias));
            }
            return o == null ? null : new KeyStore.SecretKeyEntry((SecretKey) o);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null in this stub, while the device keystore gives the entry's creation date.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Importing keys throws here, while the device keystore accepts imported entries.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }
    }

    /** A certificate that only carries the public key of a generated pair (all the app reads). */
    static final class KeyCertificate extends X509Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            this.key = key;
        }

        @Override public PublicKey getPublicKey() { return key; }
        @Override public void checkValidity() { }
        @Override public void checkValidity(Date date) { }
        @Override public int getVersion() { return 3; }
        @Override public BigInteger getSerialNumber() { return BigInteger.ONE; }
        @Override public Principal getIssuerDN() { return null; }
        @Override public Principal getSubjectDN() { return null; }
        @Override public Date getNotBefore() { return null; }
        @Override public Date getNotAfter() { return null; }
        @Override public byte[] getTBSCertificate() { throw new UnsupportedOperationException(); }
        @Override public byte[] getSignature() { return null; }
        @Override public String getSigAlgName() { return null; }
        @Override public String getSigAlgOID() { return null; }
        @Override public byte[] getSigAlgParams() { return null; }
        @Override public boolean[] getIssuerUniqueID() { return null; }
        @Override public boolean[] getSubjectUniqueID() { return null; }
        @Override public boolean[] getKeyUsage() { return null; }
        @Override public int getBasicConstraints() { return -1; }
        @Override public byte[] getEncoded() { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey k) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey k, String sigProvider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "KeyCertificate[" + key.getAlgorithm() + "]"; }
        @Override public boolean hasUnsupportedCriticalExtension() { return false; }
        @Override public Set<String> getCriticalExtensionOIDs() { return null; }
        @Override public Set<String> getNonCriticalExtensionOIDs() { return null; }
        @Override public byte[] getExtensionValue(String oid) { return null; }
    }
}
