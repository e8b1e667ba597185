/*
 * Keeps the number being typed on a keypad as an int and returns its decimal text after each edit.
 * Digits shift the value left, erase drops the last digit, and increase and decrease step by one
 * without going below 0.
 */
package co.raldevex.prayercounter.tool;

public class KeyboardManager {

    private int number = 0;

    public void resetNumber(){
        number = 0;
    }

    public void setNumber(String val) {
        if(val ==null){
            number = 0;
        }else {
            // Unparseable text becomes 0 through convertToInteger.
            number = convertToInteger(val);
        }
    }

    public String appendNumber(String val) {
        return appendNumber(convertToInteger(val));
    }

    /**
     * Expects a single digit: 12 then 3 gives 123, and a 0 typed onto 0 stays 0. A multi-digit
     * value is added after one shift, e.g. 3 then 12 gives 42.
     */
    public String appendNumber(int val) {
        if (this.number == 0) {
            this.number = val;
        } else {
            this.number = this.number * 10 + val;
        }
        return String.valueOf(this.number);
    }

    public String incraeseNumber() {
        this.number++;
        return String.valueOf(this.number);
    }

    public String decreaseNumber() {
        if (this.number > 0) {
            this.number--;
        }
        return String.valueOf(this.number);
    }

    /**
     * Integer division drops the last digit, e.g. 123 becomes 12, and any single digit becomes 0.
     */
    public String eraseLastCharacter() {
        if (this.number < 10) {
            this.number = 0;
        } else {
            this.number /= 10;
        }
        return String.valueOf(this.number);
    }

    /**
     * Returns 0 for null or non-numeric text, since Integer.parseInt throws NumberFormatException
     * for both.
     */
    private int convertToInteger(String val) {
        int tmp = 0;
        try {
            tmp = Integer.parseInt(val);
        } catch (NumberFormatException ex) {
        }
        return tmp;
    }
}
