// Stand-in for the Audience Network ad interface (the ad service can't run here): the common type
// handed to ad listeners.
package com.facebook.ads;

public interface Ad {
}
