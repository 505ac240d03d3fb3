package app.launch;

public abstract class Outcome {}
