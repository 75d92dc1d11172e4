/*
 * Implemented by objects that can render themselves as text for the report.
 */
package me.ixnobex.sdk.logs.report.model;

public interface IReportObject {
    String toReportString();
}
