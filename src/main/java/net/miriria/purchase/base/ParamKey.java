/*
 * Lists nine parameter keys, and each constant's name() can serve as a string key.
 */
package net.miriria.purchase.base;

public enum ParamKey {

    Id,
    Data,
    Type,
    State,
    Position,
    Url,
    KeyWord, Name,
    SubType
}
