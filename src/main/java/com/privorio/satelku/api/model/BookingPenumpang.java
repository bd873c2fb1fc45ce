/*
 * Serializable but empty: it declares no fields, so it carries no data.
 */
package com.privorio.satelku.api.model;

import java.io.Serializable;

public class BookingPenumpang implements Serializable {
}
