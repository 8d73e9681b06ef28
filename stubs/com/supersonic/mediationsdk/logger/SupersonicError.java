// Stand-in for the ad network's error.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
