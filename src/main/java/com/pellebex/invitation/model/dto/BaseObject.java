/*
 * Declares an empty class with no fields or methods.
 */
package com.pellebex.invitation.model.dto;

public class BaseObject {
}
