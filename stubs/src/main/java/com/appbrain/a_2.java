// Stand-in for the AppBrain SDK's AdId; d is the one the launcher uses.
package com.appbrain;

public class a_2 {
    public static final a_2 d = new a_2();
}
