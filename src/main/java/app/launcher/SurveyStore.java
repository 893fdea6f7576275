package app.launcher;

public class SurveyStore {
}
