/*
 * Encrypts and decrypts configuration values and makes new INSTALLID keys; encrypt and decrypt
 * both get their cipher from cipher(), so the same key text plus the stored IV gives back the
 * plain text.
 */
package PrineVel;

import PrineVel.Exceptions.EncryptionException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts configuration values with AES under a key made from the INSTALLID text. The cipher text
 * is one line of Base64: a random IV followed by the encrypted UTF-8 bytes.
 */
public class CxEncryptJavaInterface
{
	private static final SecureRandom random = new SecureRandom();

	/** A new random INSTALLID. */
	public String genkey() throws EncryptionException
	{
		// 24 random bytes encode to exactly 32 Base64 characters, with no padding.
		byte[] key = new byte[24];
		random.nextBytes(key);
		return Base64.getEncoder().encodeToString(key);
	}

	public String encrypt(String plainText, String key) throws EncryptionException
	{
		try
		{
			byte[] iv = new byte[16];
			random.nextBytes(iv);
			byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			// A 5-byte value pads to one 16-byte block, so the stored bytes are 16 IV + 16 = 32,
			// or 44 Base64 characters.
			byte[] all = Arrays.copyOf(iv, iv.length + data.length);
			System.arraycopy(data, 0, all, iv.length, data.length);
			return Base64.getEncoder().encodeToString(all);
		}
		catch (GeneralSecurityException e)
		{
			throw new EncryptionException(e.toString());
		}
	}

	public String decrypt(String cipherText, String key) throws EncryptionException
	{
		try
		{
			byte[] all = Base64.getDecoder().decode(cipherText);
			// Anything shorter than the IV plus one padded block cannot be cipher text; bad Base64
			// throws IllegalArgumentException, which is caught below.
			if (all.length < 32)
				throw new EncryptionException("Not an encrypted value: " + cipherText);
			return new String(cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(all, 16))
				.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			throw new EncryptionException(e.toString());
		}
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException
	{
		// The first 16 bytes of the SHA-256 hash of the key text form an AES-128 key, so a key
		// string of any length gives a valid key.
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
		return cipher;
	}
}
