package com.pelmevex.app164890.util;

/**
 * Process-wide lifecycle counters; resumeCount is reset each time a screen resumes.
 */
public class AppLifecycleState {
    public static int resumeCount = 0;
}
