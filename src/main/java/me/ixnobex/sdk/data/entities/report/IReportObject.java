/*
 * Contract for objects that can render themselves as a text fragment for reports.
 */
package me.ixnobex.sdk.data.entities.report;

public interface IReportObject {
    String toReportString();
}
