package app.main;

import java.util.List;

/** The report model: built from the status set, the log set and the report source. */
public final class ReportModel extends BuiltValue {
    public ReportModel(List<Object> values) {
        super(values);
    }
}
