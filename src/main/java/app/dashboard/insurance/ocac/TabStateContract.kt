/*
 * Groups three empty marker interfaces for tab state under one contract interface.
 */
package app.dashboard.insurance.ocac

interface TabStateContract {

    interface TabStateBase {

    }

    interface InsuranceTabState {

    }

    interface PolicyTabState {

    }

}
