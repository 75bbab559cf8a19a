/*
 * Declares an empty class with no fields or methods.
 */
package com.weltarix.weathernow_forecastradarseverealert.notification;

public class TodaysSummaryNotification {
}
