// Stand-in for the ad SDK's reward bean (the SDK itself is not available here).
package com.obraren.sceneadsdk.extra_reward.data;

public class AdModuleExcitationBean {
}
