/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. The one-argument overloads use the built-in secretKey. The two-argument ones
 * take a string that serves as both the DES key and the CBC initialization vector.
 * BindPhoneNumberActivity uses encrypt for the phone number in its login and verify-code requests.
 */
package com.belrero.carclub.login.activity;

import android.text.TextUtils;
import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {

	/**
	 * 默认密钥，同时用作向量
	 */
	private final static String secretKey = "PLACEHLD";

	/**
	 * 加密
	 *
	 * @param text
	 *            明文
	 */
	public static String encrypt(String text) throws Exception {
		return encrypt(text, secretKey);
	}

	/**
	 * 加密
	 *
	 * @param text
	 *            明文
	 * @param iv
	 *            任意字符串
	 */
	public static String encrypt(String text, String iv) throws Exception {
		// A null or empty text or key returns an empty string without touching the Cipher.
		if (TextUtils.isEmpty(text) || TextUtils.isEmpty(iv))
			return "";

		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		// DESKeySpec reads the first 8 bytes and throws if there are fewer, and the CBC vector
		// below must be exactly 8 bytes, so the key string must encode to exactly 8 UTF-8 bytes.
		DESKeySpec desKeySpec = new DESKeySpec(iv.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		Key key = keyFactory.generateSecret(desKeySpec);
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes("UTF-8")));// 设置工作模式为加密模式，给出密钥和向量
		// PKCS5 padding rounds up to whole 8-byte blocks: an 11-digit phone number gives 16 bytes
		// of ciphertext, which is 24 Base64 characters.
		byte[] cipherText = cipher.doFinal(text.getBytes("UTF-8"));

		return encodeBase64(cipherText);
	}

	public static String encodeBase64(byte[] text) {
		// Flag 0 is Base64.DEFAULT, which wraps long output with line breaks and ends it with a
		// newline; decodeBase64 uses the same flag.
		return Base64.encodeToString(text, 0);
	}

	public static byte[] decodeBase64(String cipherText) {
		return Base64.decode(cipherText, 0);
	}

	/**
	 * 解密
	 *
	 * @param text
	 *            密文
	 */
	public static String decrypt(String text) throws Exception {
		return decrypt(text, secretKey);
	}

	/**
	 * 解密
	 *
	 * @param cipherText
	 *            密文
	 * @param iv
	 *            任意字符串
	 */
	public static String decrypt(String cipherText, String iv) throws Exception {
		if (TextUtils.isEmpty(cipherText) || TextUtils.isEmpty(iv)) {
			return "";
		}
		byte[] byteMi = decodeBase64(cipherText);

		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		DESKeySpec desKeySpec = new DESKeySpec(iv.getBytes("UTF-8"));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(desKeySpec);
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes("UTF-8")));// 设置工作模式为解密模式，给出密钥和向量

		byte decryptedData[] = cipher.doFinal(byteMi);

		// Uses the platform default charset, which is UTF-8 on Android and so matches the UTF-8
		// bytes that encrypt feeds in.
		return new String(decryptedData);
	}
}
