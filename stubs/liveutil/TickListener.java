package liveutil;

/**
 * Stand-in for the live streaming SDK's progress callback: called once a second while a stream
 * or a player runs.
 */
public interface TickListener {
    void onTick();
}
