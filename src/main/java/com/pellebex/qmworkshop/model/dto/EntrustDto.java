/*
 * Declares an empty model type with no fields or methods.
 */
package com.pellebex.qmworkshop.model.dto;

public class EntrustDto {
}
