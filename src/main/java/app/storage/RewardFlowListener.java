package app.storage;

/**
 * Told when the reward flow has finished without a reward.
 */
public interface RewardFlowListener {
    void onRewardFlowFinished();

}
