/*
 * Reports the reply to an album request made for AlbumRegisterFragment. An unauthorized reply
 * sends the user to login. Any other reply, and any failure, shows its text with a confirm button
 * whose click dismisses it, and the message cannot be cancelled.
 */
package io.zenderen.zenderen.fragment;

import api.ApiResult;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import music.nd.R;

import util.ResponseUtil;

import y9.b_2;

// 서버 응답 결과 처리 Observer
public final class AlbumCheckObserver extends DisposableSingleObserver<ApiResult> {
    private final AlbumRegisterFragment fragment;

    public AlbumCheckObserver(AlbumRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(ApiResult result) {
        // The unauthorized check runs first and returns, so no message is shown before the login
        // redirect.
        if (ResponseUtil.isUnauthorized(result)) {
            ResponseUtil.goToLogin(fragment.activity);
            return;
        }
        // There is no isSuccess check, so the server's message is shown for success and
        // non-success replies alike.
        new b_2(fragment.activity)
                .setMessage(result.getMessage()) // 서버에서 전달한 메시지 보여줌
                .setPositiveButton(fragment.activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .d();

    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // If getLocalizedMessage() is null, the message falls back to e.toString(), so the user
        // still sees some text.
        new b_2(fragment.activity)
                .setMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString())
                .setPositiveButton(fragment.activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .d();
    }
}
