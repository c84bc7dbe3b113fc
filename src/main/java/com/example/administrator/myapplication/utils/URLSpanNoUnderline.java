/*
 * Declares an empty class with no fields or methods.
 */
package com.example.administrator.myapplication.utils;

public class URLSpanNoUnderline {
}
