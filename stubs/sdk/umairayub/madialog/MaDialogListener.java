// Stand-in for the MaDialog library: shows a plain AppCompat AlertDialog.
package umairayub.madialog;

public interface MaDialogListener {

    void onClick();
}
