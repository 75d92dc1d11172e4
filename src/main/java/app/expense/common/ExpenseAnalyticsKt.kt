/*
 * Wraps expense analytics into AnalyticsEvent objects and posts them on the shared EventBus. Each
 * function pairs one expenses data model with a fixed AnalyticsAction, so the action value tells
 * receivers which data model to expect.
 */
package app.expense.common

import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.expenses.ExpensesClickEvent
import app.analytics.expenses.ExpensesRecordEvent
import app.analytics.expenses.ExpensesScreenEvent
import app.analytics.expenses.type.ExpensesClickAction
import app.analytics.expenses.type.ExpensesRecordAction
import app.analytics.expenses.type.ExpensesScreenAction
import app.events2.EventBus

internal fun trackRecordClick(
    actionEnum: ExpensesClickAction
) {
    // Nothing is returned; what happens next depends only on the EventBus subscribers for
    // EXPENSES_RECORD_CLICK.
    EventBus.postEvent(
        event = AnalyticsEvent(
            dataModel = ExpensesClickEvent(
                actionEnum
            ),
            action = AnalyticsAction.EXPENSES_RECORD_CLICK
        )
    )
}

fun trackRecordScreen(
    actionEnum: ExpensesScreenAction
) {
    EventBus.postEvent(
        event = AnalyticsEvent(
            dataModel = ExpensesScreenEvent(
                actionEnum
            ),
            action = AnalyticsAction.EXPENSES_RECORD_SCREEN
        )
    )
}

/**
 * This is the only function here that carries more than the enum; conformationData is passed to
 * ExpensesRecordEvent unchanged.
 */
internal fun trackRecordWithData(
    actionEnum: ExpensesRecordAction,
    conformationData: Boolean
) {
    EventBus.postEvent(
        event = AnalyticsEvent(
            dataModel = ExpensesRecordEvent(
                actionEnum = actionEnum,
                conformationData = conformationData
            ),
            action = AnalyticsAction.EXPENSES_RECORD_WITH_DATA
        )
    )
}
