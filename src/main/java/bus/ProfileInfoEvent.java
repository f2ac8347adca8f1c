package bus;

/** A detail of a profile for the page around it: type 3 the distance to the user. */
public class ProfileInfoEvent {
    private int type;
    private String distance;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }
}
