/*
 * A single shared instance holds the current manager and listener, and every startLocation first
 * ends the previous request, so only the latest caller's callback is served. Each fix, cached or
 * live, goes through deliver, which resolves an address on a new thread and posts the result to
 * the main thread.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/**
 * Device location through the system LocationManager (network first, then GPS). The caller must
 * hold the location permission. With once set, the last known fix is given if there is one,
 * otherwise a single update is awaited; without once, updates keep coming until stopLocation.
 */
public final class LocationHelper {

    /**
     * Created eagerly; its fields are shared by every caller.
     */
    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * Both fields are read and written only inside synchronized methods; listener is null whenever
     * no updates are requested.
     */
    private LocationManager manager;
    private LocationListener listener;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startLocation(final Context context, final LocationCallback callback, final boolean once) {
        // A second startLocation ends the first caller's updates, so its callback gets nothing
        // further.
        stopLocation();
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            callback.locationError("no location service");
            return;
        }
        // Network is preferred when both providers are on; GPS is used only when network is off.
        String provider = null;
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            callback.locationError("location is turned off");
            return;
        }
        try {
            if (once) {
                // The cached fix may be old; it is used only for a one-off request, and a null
                // result falls through to a live update.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(context, last, callback);
                    return;
                }
            }
            // Created inside the try so that a refused registration ends up in the
            // SecurityException branch.
            listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Removing updates before delivering means no later fix reaches the callback
                    // of a one-off request.
                    if (once) {
                        stopLocation();
                    }
                    deliver(context, location, callback);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // Reported as an error, but updates stay registered until stopLocation is
                    // called.
                    callback.locationError("location provider " + provider + " turned off");
                }
            };
            // Minimum interval 2000 ms and minimum distance 0 m; callbacks run on the main looper,
            // so onLocationChanged always runs on the main thread.
            manager.requestLocationUpdates(provider, 2000L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // The annotation only silences lint; without the permission the system throws here.
            callback.locationError("no location permission");
        }
    }

    public synchronized void stopLocation() {
        if (manager != null && listener != null) {
            manager.removeUpdates(listener);
        }
        listener = null;
    }

    /**
     * Looks the fix's address up on a thread of its own (the geocoder may go to the network), then
     * hands the fix to the callback on the main thread.
     */
    private static void deliver(final Context context, final Location location, final LocationCallback callback) {
        // The geocoder lookup blocks, so it runs off the main thread; each fix starts a thread of
        // its own.
        new Thread(() -> {
            final LocationResultEntity entity = toEntity(context, location);
            new Handler(Looper.getMainLooper()).post(() -> callback.locationSuccess(entity));
        }).start();
    }

    private static LocationResultEntity toEntity(Context context, Location location) {
        LocationResultEntity entity = new LocationResultEntity();
        entity.setLatitude(location.getLatitude());
        entity.setLongitude(location.getLongitude());
        String address = "";
        // Without a geocoder the address stays an empty string.
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getMaxAddressLineIndex() >= 0) {
                    address = addresses.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // Any lookup failure leaves the address empty; the fix is still delivered.
                e.printStackTrace();
            }
        }
        entity.setAddress(address);
        return entity;
    }
}
