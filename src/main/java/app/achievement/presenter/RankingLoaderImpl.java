/*
 * Sends one achievement-view request through a Downloader and relays the outcome to a presenter
 * callback. Results arrive on the main dispatcher, so the callback can touch views directly.
 * Custom errors and network failures both collapse into a single onError call with no detail.
 */
package app.achievement.presenter;

import kotlinx.coroutines.Dispatchers;

import app.net.message.ProtobufMessage;
import app.network.dashboard.AchievementViewMessage;
import app.network.dashboard.AchievementViewRequestMessage;
import app.network.downloader.Downloader;

public class RankingLoaderImpl implements RankingLoader, Downloader.Listener<AchievementViewRequestMessage, AchievementViewMessage> {

    private Downloader<AchievementViewRequestMessage, AchievementViewMessage> downloader;
    private RankingPresenter.Callback2 listener;

    /**
     * The downloader is built here with this object as its listener, so load and stop can be used
     * right after construction and init has nothing to do.
     */
    public RankingLoaderImpl(RankingPresenter.Callback2 listener) {
        this.listener = listener;
        downloader = new Downloader.Builder<>(this)
                .withResponseClasses(AchievementViewMessage.class)
                .withDispatcher(Dispatchers.getMain()).build();

    }

    @Override
    public void init() {

    }

    @Override
    public void stop() {
        downloader.uninitialize();
        downloader.cancelAll();
    }

    @Override
    public void load() {
        downloader.send(new AchievementViewRequestMessage());
    }

    /**
     * The request and any response payload are dropped; only the fact of failure is reported.
     */
    @Override
    public void onCustomError(@org.jetbrains.annotations.NotNull AchievementViewRequestMessage request, @org.jetbrains.annotations.Nullable ProtobufMessage response) {
        listener.onError();
    }

    @Override
    public void onNetworkFail(@org.jetbrains.annotations.NotNull AchievementViewRequestMessage request) {
        listener.onError();
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull AchievementViewRequestMessage request, @org.jetbrains.annotations.NotNull AchievementViewMessage response) {
        listener.onSuccess(response);

    }
}
