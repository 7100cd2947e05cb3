/*
 * Declares a Binder interface, extending IInterface, for a remote event service. Most methods take
 * a ClientCallback and either push data to the service (default parameters, event bundles,
 * subscriptions, upload batches, session start and resets) or fetch data from it (instance ids,
 * user properties, conditional properties, event history, raw event bytes). Every method declares
 * RemoteException, which Binder raises when the cross-process call fails.
 */
package app.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteEventService extends IInterface {
  void disconnect(ClientCallback callback) throws RemoteException;

  AppInstanceIdResult getAppInstanceId(ClientCallback callback) throws RemoteException;

  List getConditionalUserProperties(String databaseManager, String cellularPermission, ClientCallback callback) throws RemoteException;

  String getAppInstanceIdString(ClientCallback callback) throws RemoteException;

  /**
   * This method, getRawEventBytes, setSessionId and getUserPropertiesScoped are the only four here
   * that take no ClientCallback argument.
   */
  List getEventHistory(String packageName, String eventName, String format) throws RemoteException;

  void pushDefaultParameters(Bundle supportInfo, ClientCallback callback) throws RemoteException;

  void subscribeEvents(EventSubscription eventSubscription, ClientCallback callback) throws RemoteException;

  byte[] getRawEventBytes(PackageRequest packageRequest, String databaseManager) throws RemoteException;

  void uploadBatch(PackageRequest packageRequest, ClientCallback callback) throws RemoteException;

  void setSessionId(long l, String origin, String packageName, String eventName) throws RemoteException;

  void startUploads(ClientCallback callback) throws RemoteException;

  List runBundleQuery(Bundle bundle, ClientCallback callback) throws RemoteException;

  void flushQueue(ClientCallback callback) throws RemoteException;

  List getUserProperties(String databaseManager, String packageName, boolean first, ClientCallback callback) throws RemoteException;

  void registerListener(ClientCallback callback) throws RemoteException;

  void resetAnalyticsData(ClientCallback callback) throws RemoteException;

  /**
   * Unlike getUserProperties, this variant takes a third string and no ClientCallback.
   */
  List getUserPropertiesScoped(String packageName, String eventName, String value, boolean first) throws RemoteException;

  void beginSession(ClientCallback callback) throws RemoteException;

  void storeEventBundle(Bundle bundle, ClientCallback callback) throws RemoteException;

  void unregisterListener(ClientCallback callback) throws RemoteException;

  void logEventBundle(EventBundleRequest eventBundleRequest, ClientCallback callback) throws RemoteException;
}
