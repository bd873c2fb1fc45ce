/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.privorio.satelku.api.model;

public class BoardAndDropPointNaik {
}
