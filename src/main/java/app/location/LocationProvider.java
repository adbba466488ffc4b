/*
 * Tracks the device's newest location fix from the network and GPS providers and reports it to the
 * server. Starting seeds the fix from each enabled provider's last known location and registers
 * this object for updates. onLocationChanged then replaces the fix, and stopping unregisters. The
 * updating flag links start and stop, so the object registers once and is removed only while
 * registered. Permission and provider checks gate starting, and sendLocation reads whatever fix is
 * held.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import app.net.ApiClient;

/**
 * The device's location: the last fix of the network or GPS provider, kept up to date while
 * updates run, and sent to the server as the user's map position.
 */
public class LocationProvider implements LocationListener {
    private final Context context;
    private Location lastLocation;
    private boolean updating;

    public LocationProvider(Context context) {
        // Only the application context is kept, so the provider does not hold on to the Activity
        // or other short-lived context it was built with.
        this.context = context.getApplicationContext();
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean permitted() {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationServicesEnabled() {
        LocationManager manager = manager();
        return manager != null && (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /** Whether location can be had: a provider is on and the app may use it. */
    public boolean checkIsLocationServicesEnabled(Activity activity, boolean startUpdates) {
        boolean enabled = permitted() && isLocationServicesEnabled();
        if (enabled && startUpdates) {
            startLocationUpdates();
        }
        return enabled;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Returns early when already registered, so repeated calls do not register the listener
        // twice. It also returns when permission is missing or both providers are off.
        if (updating || !permitted() || !isLocationServicesEnabled()) {
            return;
        }
        LocationManager manager = manager();
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                Location known = manager.getLastKnownLocation(provider);
                // Keeps whichever cached fix has the later timestamp, so a stale GPS fix does not
                // replace a fresher network one.
                if (known != null && (lastLocation == null || known.getTime() > lastLocation.getTime())) {
                    lastLocation = known;
                }
                // Updates come no more often than every 60000 ms and only after 500 m of movement,
                // and they are delivered on the main thread.
                manager.requestLocationUpdates(provider, 60000, 500, this, Looper.getMainLooper());
            }
        }
        updating = true;
    }

    public void stopLocationUpdates() {
        if (updating) {
            manager().removeUpdates(this);
            updating = false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the held one without any time comparison.
        lastLocation = location;
    }

    public Location getLocation() {
        return lastLocation;
    }

    /** Sends the last fix, if there is one, as the user's map position. */
    public void sendLocation(ApiClient apiClient) {
        Location location = lastLocation;
        if (location != null) {
            // Longitude is passed first, then latitude, each rounded by Math.round to a whole
            // number; for example, 37.62 becomes 38 and 55.48 becomes 55.
            apiClient.updateLocation(Math.round(location.getLongitude()), Math.round(location.getLatitude()));
        }
    }
}
