/*
 * Serializable with no fields, so a copy passed anywhere holds no data.
 */
package com.privorio.satelku.api.model;

import java.io.Serializable;

public class TiketDetailPenumpang implements Serializable {
}
