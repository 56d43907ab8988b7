/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.xl.travel.beans;

import java.io.Serializable;

public class MessageInfoModel implements Serializable {
}
