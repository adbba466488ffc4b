/*
 * Reports device connectivity through ConnectivityManager: whether an active connected network
 * exists, the Wi-Fi state, a text form of network details, and a label for the mobile network
 * type. getNetwork, getConnectionInfo and getConnectionSpeedType call refreshNetworkInfo first,
 * which reloads the three cached NetworkInfo fields. isEnabledWifi reads the cache as last loaded,
 * and isOnline queries fresh each time.
 */
package ru.zendavex.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class InternetStatus 
{
   /**
    * Null when the system service is unavailable. Only isOnline checks for that; the other queries
    * need it to exist.
    */
   private final ConnectivityManager connectivity;
   private final Context context;
   private NetworkInfo networkInfo;
   /**
    * Loaded once in the constructor and again on each refresh, so isEnabledWifi has a value before
    * any refresh.
    */
   private NetworkInfo wifiInfo;
   private NetworkInfo mobileInfo;
   
   static private final String TAG = "InternetStatus"; 
   
   public InternetStatus(Context context)
   {
      this.context = context; 
      connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      
      if (connectivity != null) 
      {
         wifiInfo = connectivity.getNetworkInfo(
                 ConnectivityManager.TYPE_WIFI);
      } 
      else
      {
          Log.d(TAG, "no connectivity");
      }
   }
   
   /**
    * Returns the ConnectivityManager type constant of the active network. It requires an active
    * network, since networkInfo is null without one.
    */
   public int getNetwork()
   {            
      refreshNetworkInfo();
      
      return networkInfo.getType();
   }
   
   private void refreshNetworkInfo()
   {
      wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      networkInfo = connectivity.getActiveNetworkInfo();
   }

   public String getConnectionInfo()
   {
      refreshNetworkInfo();
      
      return getConnectionInfo(networkInfo);
   }
   
   /**
    * A null info yields "bad network"; otherwise the result is the platform's own string form of
    * the NetworkInfo.
    */
   public String getConnectionInfo(NetworkInfo info)
   {
      if (info == null) return "bad network";
      
      String temp = "";
      
      temp = "Network type:"+info.getSubtypeName()+"("+info.getState()+")\n";
      temp += info.getDetailedState()+"\n";
      temp += info.getExtraInfo()+"\n";
      temp += info.getReason()+"\n";
      temp += info.getState()+"\n";
      temp += info.getSubtype()+"\n";
      temp += info.getSubtypeName()+"\n";
      temp += "isFailover:"+info.isFailover()+"\n";
      temp += "isRoaming:"+info.isRoaming()+"\n";
      
      return info.toString();
   }

   /**
    * Returns "" when there is no active network. Wi-Fi gives "WIFI", and mobile maps the subtype
    * to a label with a rough speed range, with unlisted subtypes giving "UNKNOWN".
    */
   public String getConnectionSpeedType()
   {
      refreshNetworkInfo();
      if (networkInfo == null) return "";
      
      int type = networkInfo.getType();
      int subType = networkInfo.getSubtype();
      
      // Any network type other than Wi-Fi or mobile yields an empty string.
      if (type == ConnectivityManager.TYPE_WIFI){
          return "WIFI";
      } else if (type == ConnectivityManager.TYPE_MOBILE){         
          switch (subType){
	          case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT(50-100 kbps)"; // ~ 50-100 kbps
	          case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA(14-64 kbps)"; // ~ 14-64 kbps
	          case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE(50-100 kbps)"; // ~ 50-100 kbps
	          case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0(400-1000 kbps)"; // ~ 400-1000 kbps
	          case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A(600-1400 kbps)"; // ~ 600-1400 kbps
	          case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS(100 kbps)"; // ~ 100 kbps
	          case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA(2-14 Mbps)"; // ~ 2-14 Mbps
	          case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA(700-1700 kbps)"; // ~ 700-1700 kbps
	          case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA(1-23 Mbps)"; // ~ 1-23 Mbps
	          case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS(400-7000 kbps)"; // ~ 400-7000 kbps
	          case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN(25 kbps)"; // ~ 25 kbps 
	          case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B(5 Mbps)"; // ~ 5 Mbps
	          case TelephonyManager.NETWORK_TYPE_LTE: return "LTE(10+ Mbps)"; // ~ 10+ Mbps
	          case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD(1-2 Mbps)"; // ~1-2 Mbps
	          case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPA+(10-20 Mbps)"; // ~ 10-20 Mbps
	          case TelephonyManager.NETWORK_TYPE_UNKNOWN: return "UNKNOWN";
	          default: return "UNKNOWN";
          }
      }
      else {
    	  return "";
      }
   }
   
   /**
    * Uses the cached Wi-Fi info rather than a fresh query, and checks only availability, not
    * connection.
    */
   public boolean isEnabledWifi()
   {
      return (wifiInfo != null && wifiInfo.isAvailable());
   }
   
   /**
    * Queries the active network fresh on each call without touching the cached fields. Returns
    * true only when that network is both available and connected.
    */
   public boolean isOnline()
   {
      if (connectivity == null) return false;
      
      NetworkInfo info = connectivity.getActiveNetworkInfo();
   
      if (info != null
          && info.isAvailable() && info.isConnected())
      {
         return true;
      }
   
      return false;
   }
}
