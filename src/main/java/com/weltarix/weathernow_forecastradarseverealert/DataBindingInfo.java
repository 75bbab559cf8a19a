/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.weltarix.weathernow_forecastradarseverealert;

public class DataBindingInfo {
}
