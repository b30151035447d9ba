/*
 * Holds keys for stored preferences; BaseActivity and CartCountFragment read the login token
 * through StorageKey.Token.name().
 */
package net.miriria.purchase.base;

public enum StorageKey {

    KeyWord,
    /**用户名**/
    UserName,
    Token,
}
