/*
 * Play the refresh or load-more animation without firing the layout's own listeners, then run
 * action immediately on the calling thread.
 */
package net.torvetor.framework.base

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.functions.Action

fun SmartRefreshLayout.refresh(action: Action) {
    this.autoRefreshAnimationOnly()
    action.run()
}

fun SmartRefreshLayout.loadMore(action: Action) {
    this.autoLoadMoreAnimationOnly()
    action.run()
}
