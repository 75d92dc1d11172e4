/*
 * Encrypts and decrypts strings with an AES key derived from a password, and passes the ciphertext
 * around as Base64 text. A Builder collects the key, salt, IV, iteration count and algorithm
 * names. Its build() turns the IV and the random-source name into the objects the cipher needs,
 * then hands the whole builder to the private constructor. Each encrypt or decrypt call hashes the
 * key string, stretches that hash with the salt into a secret key, and runs the cipher with the
 * builder's IV. The companion create() supplies the settings, and the OrEmpty/OrNull wrappers turn
 * any thrown exception into a fallback value.
 */
package app.crashlog.crypto

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keeps a reference to the builder itself rather than copies of its fields, so public setters
 * called on that builder after build() still change how this cipher behaves.
 */
class AesCipher private constructor(private val builder: Builder) {

    interface Callback2 {
        fun onSuccess(result: String?)

        fun onError(exception: Exception?)
    }

    /**
     * Returns null when data is null and an empty string when any step throws. With the
     * PKCS5-padded mode set by create, a successful result is never empty, because even an empty
     * input produces one padded block, so "" marks a failure.
     */
    fun encryptOrEmpty(data: String?): String? {
        return try {
            encrypt(data)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns null both for null input and for any failure, such as malformed Base64, a wrong key
     * or broken padding, so a null result cannot tell these cases apart.
     */
    fun decryptOrNull(data: String?): String? {
        return try {
            decrypt(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * @param data
     * The string to encrypt
     * @return
     * The resulting encrypted string *is Base64 encoded
     */

    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeySpecException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun encrypt(data: String?): String? {

        data ?: return null

        // The key is derived again on every call, which means one digest plus one PBKDF2 run per
        // encryption; the result depends only on the builder's key, salt, charset, iteration count
        // and key length.
        val key: SecretKey = deriveKey(hashKey(builder.key))
        val clearText: ByteArray = data.toByteArray(Charset.forName(builder.charsetName))
        val cipher: Cipher = Cipher.getInstance(builder.algorithm)
        // Uses the builder's IV on every call, so decrypt can only succeed with a builder holding
        // the same IV, key and salt.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            key,
            builder.ivParameterSpec,
            builder.secureRandom
        )

        // With AES/CBC/PKCS5Padding the output is the input rounded up to the next 16-byte block,
        // adding at least one byte: 5 bytes become 16, and 16 bytes become 32.
        val result: ByteArray = cipher.doFinal(clearText)
        val mode: Int = builder.base64Mode
        return Base64.encodeToString(result, mode)
    }

    /**
     * @param data
     * The string to decrypt *is Base64 encoded
     * @return
     * The decrypted string or null if the data string was null
     */
    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeySpecException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun decrypt(data: String?): String? {
        if (data == null) return null
        // Reads the same builder.base64Mode as encrypt so the flags match; malformed input makes
        // Base64.decode throw IllegalArgumentException.
        val bytes: ByteArray = Base64.decode(data, builder.base64Mode)
        val key: SecretKey = deriveKey(hashKey(builder.key))
        val cipher: Cipher = Cipher.getInstance(builder.algorithm)
        cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            builder.ivParameterSpec,
            builder.secureRandom
        )
        // doFinal checks and strips the padding, so a wrong key or IV typically surfaces here as
        // BadPaddingException.
        val output = cipher.doFinal(bytes)
        return String(output)
    }

    /**
     * Derives the [SecretKey] from the hashed key chars and the salt.
     *
     * @param keyChars
     * @return
     */
    @Throws(
        NoSuchAlgorithmException::class,
        UnsupportedEncodingException::class,
        InvalidKeySpecException::class
    )
    private fun deriveKey(keyChars: CharArray): SecretKey {
        // Falls back to PBKDF2WithHmacSHA1 when no key type is set; create sets that same name.
        val factory: SecretKeyFactory = SecretKeyFactory.getInstance(
            builder.secretKeyType ?: "PBKDF2WithHmacSHA1"
        )

        // The salt text is encoded with the builder charset, so the same salt string under a
        // different charset yields a different key.
        val salt: ByteArray =
            builder.salt.toByteArray(Charset.forName(builder.charsetName))
        // keyLength is in bits, so the 128 from create yields a 16-byte key, which selects
        // AES-128. An empty salt, or an iteration count or key length that is not positive, makes
        // PBEKeySpec throw IllegalArgumentException.
        val pbeKeySpec = PBEKeySpec(
            keyChars,
            salt,
            builder.iterationCount,
            builder.keyLength
        )
        val secret: SecretKey = factory.generateSecret(pbeKeySpec)
        // Rewraps the raw PBKDF2 output under keyAlgorithm so that Cipher.init accepts it as an
        // AES key instead of a key tagged with the PBKDF2 name.
        return SecretKeySpec(secret.encoded, builder.keyAlgorithm)
    }

    /**
     * Turns the key string into the password chars for PBKDF2: it digests the string's bytes (SHA1
     * when no digest is set), then Base64-encodes the digest without '=' padding. A 20-byte SHA-1
     * digest would normally end in one pad character, and that character is left off here.
     */
    @Throws(UnsupportedEncodingException::class, NoSuchAlgorithmException::class)
    private fun hashKey(key: String): CharArray {
        val digest: MessageDigest =
            MessageDigest.getInstance(builder.digestAlgorithm ?: "SHA1")
        val charsetName = builder.charsetName
        if (charsetName != null) {
            digest.update(key.toByteArray(Charset.forName(charsetName)))
        }
        val hash: ByteArray = digest.digest()
        val base64 = Base64.encodeToString(hash, Base64.NO_PADDING)
        return base64.toCharArray()
    }


    // nested Builder class
    class Builder {
        /**
         * PBEKeySpec rejects the zero defaults of keyLength and iterationCount, so these must be
         * set before encrypting.
         */
        var keyLength = 0
        var salt: String = "bajlando"
        var key: String = ""
        var keyAlgorithm: String = "AES"
        var charsetName: String = "UTF8"
        var iterationCount = 0
        var base64Mode = 0
        var algorithm: String? = null
        var secretKeyType: String? = null
        var digestAlgorithm: String? = null
        var secureRandomAlgorithm: String? = null
        /**
         * AES/CBC needs a 16-byte IV; with this empty default, cipher.init throws
         * InvalidAlgorithmParameterException unless withIv is called.
         */
        var iv = ByteArray(0)
        var secureRandom: SecureRandom? = null
        var ivParameterSpec: IvParameterSpec? = null

        // getters

        private val iVParameterSpec: IvParameterSpec?
            get() = ivParameterSpec
        private val secureRandomInstance: SecureRandom?
            get() = secureRandom

        // generic builder methods

        fun withIvParameterSpec(ivParameterSpec: IvParameterSpec?): Builder {
            this.ivParameterSpec = ivParameterSpec
            return this
        }

        fun withSecureRandom(secureRandom: SecureRandom?): Builder {
            this.secureRandom = secureRandom
            return this
        }

        // algorithm & key building methods
        fun withKeyLength(keyLength: Int): Builder {
            this.keyLength = keyLength
            return this
        }

        fun withIterationCount(iterationCount: Int): Builder {
            this.iterationCount = iterationCount
            return this
        }

        fun withIv(iv: ByteArray): Builder {
            this.iv = iv
            return this
        }

        /**
         * The put* setters are private, so key, salt, algorithm, key type, key algorithm, charset
         * and Base64 mode can only be set inside this class, as create does.
         */
        private fun putAlgorithm(algorithm: String): Builder {
            this.algorithm = algorithm
            return this
        }

        private fun putSecretKeyType(secretKeyType: String): Builder {
            this.secretKeyType = secretKeyType
            return this
        }

        fun withDigestAlgorithm(digestAlgorithm: String?): Builder {
            this.digestAlgorithm = digestAlgorithm
            return this
        }

        fun withSecureRandomAlgorithm(secureRandomAlgorithm: String?): Builder {
            this.secureRandomAlgorithm = secureRandomAlgorithm
            return this
        }

        private fun putKeyAlgorithm(keyAlgorithm: String): Builder {
            this.keyAlgorithm = keyAlgorithm
            return this
        }

        private fun putCharsetName(charsetName: String): Builder {
            this.charsetName = charsetName
            return this
        }

        // key methods

        private fun putKey(key: String): Builder {
            this.key = key
            return this
        }

        private fun putSalt(salt: String): Builder {
            this.salt = salt
            return this
        }

        private fun putBase64Mode(base64Mode: Int): Builder {
            this.base64Mode = base64Mode
            return this
        }

        // builder method

        @Throws(NoSuchAlgorithmException::class)
        fun build(): AesCipher {

            // Overwrites anything set through withSecureRandom and withIvParameterSpec: the random
            // source always comes from secureRandomAlgorithm, and the IV spec always comes from
            // iv.
            secureRandom = SecureRandom.getInstance(secureRandomAlgorithm)
            ivParameterSpec = IvParameterSpec(iv)
            return AesCipher(this)
        }

        companion object Companion {

            /**
             * Set up the `"AES/CBC/PKCS5Padding"` algorithm parameters
             * in order to generate the `SecretKey`
             */
            fun create(key: String, salt: String, iv: ByteArray): Builder {
                // Fixes a 128-bit key, one PBKDF2 iteration, SHA1 key hashing, default Base64
                // flags and UTF8 text; the caller supplies only the key, salt and IV.
                val builder: Builder = Builder()
                    .withIv(iv)
                    .putKey(key)
                    .putSalt(salt)
                    .withKeyLength(128)
                    .putKeyAlgorithm("AES")
                    .putCharsetName("UTF8")
                    .withIterationCount(1)
                    .withDigestAlgorithm("SHA1")
                    .putBase64Mode(Base64.DEFAULT)
                    .putAlgorithm("AES/CBC/PKCS5Padding")
                    .withSecureRandomAlgorithm("SHA1PRNG")
                    .putSecretKeyType("PBKDF2WithHmacSHA1")
                return builder
            }
        }
    } // builder class

    companion object {
        /**
         * Creates a cipher set up by [Builder.create].
         */
        fun create(key: String, salt: String, iv: ByteArray): AesCipher {
            // Builds right away, so a NoSuchAlgorithmException from SecureRandom.getInstance
            // reaches the caller of create.
            val builder: Builder = Builder.create(key, salt, iv)
            return builder.build()
        }
    }
}
