package app.launch;

/**
 * Checks one field's text: setValue hands the text over, isValid runs the subclass's validate.
 */
public abstract class InputValidator {

    public String value;

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isValid() {
        return validate();
    }

    public abstract boolean validate();
}
