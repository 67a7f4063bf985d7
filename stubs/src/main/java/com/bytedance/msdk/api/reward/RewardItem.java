// Stand-in for the mediation ad SDK: the reward given when a reward video completes.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
