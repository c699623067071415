/*
 * An empty class with no fields or methods.
 */
package com.jaldemex.life_sound.utils;

public class MyPlayStoreBilling {
}
