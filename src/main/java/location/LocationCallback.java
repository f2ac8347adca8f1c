package location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * The answer to LocationHelper.startLocation: one call per fix, or an error text.
 */
public interface LocationCallback {

    void locationSuccess(LocationResultEntity location);

    void locationError(String error);
}
