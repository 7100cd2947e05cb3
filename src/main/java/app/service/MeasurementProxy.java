/*
 * Declares what a measurement backend offers its callers: app and instance identifiers,
 * conditional and regular user property queries, event logging, default parameters, ad unit
 * exposure tracking and the current time.
 */
package app.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {

  String getGmpAppId();

  String getAppInstanceIdValue();

  List getConditionalUserProperties(String origin, String name);

  int getMaxUserProperties(String origin);

  Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

  void logEvent(String origin, String name, Bundle params);

  void logEventDirect(String origin, String name, Bundle params);

  void setDefaultParameters(Bundle params);

  void beginAdUnitExposure(String adUnitId);

  String getAppId();

  void endAdUnitExposure(String adUnitId);

  String getAppVersion();

  long getCurrentTime();
}
