package service;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the CCB bank SDK's service entry (service.ServiceLocator): the bank's service
 * cannot be reached from this build, so starting it only says so.
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private Application application;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void start(Context context, int uid) {
        Toast.makeText(application != null ? application : context, "The bank service is not available here", Toast.LENGTH_SHORT).show();
    }
}
