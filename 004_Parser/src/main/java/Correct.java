/**
 * Prints, one per line, the constant that waarde holds for each degree from 0 through 20. main
 * only creates an instance, and the constructor does all the printing by calling waarde.
 */
public class Correct {

    
    public Correct() {
     // The bound is inclusive, so 21 lines are printed, for degrees 0 to 20, which is exactly the
     // range that waarde has entries for.
     for (int i=0; i<=20; i++) 
     {
       System.out.println( waarde(i) );
     }
    }
    
    /**
     * Picks a fixed constant by degree. Only 0..20 have entries; any other degree, negative or
     * larger, falls to the default and gives 0.
     */
    public double waarde(int graad) 
    {
      double uit;
      switch (graad)
        {
          case 0: uit = 1.718281828459045;break;
          case 1: uit = 1.0;break;
          case 2: uit = 0.718281828459045;break;
          case 3: uit = 0.56343634308191;break;
          case 4: uit = 0.464536456131407;break;
          case 5: uit = 0.39559954780201;break;
          case 6: uit = 0.344684541646987;break;
          case 7: uit = 0.305490036930134;break;
          case 8: uit = 0.274361533017976;break;
          case 9: uit = 0.24902803129726;break;
          case 10: uit = 0.228001515486442;break;
          case 11: uit = 0.210265158108185;break;
          case 12: uit = 0.195099931160821;break;
          case 13: uit = 0.181982723368377;break;
          case 14: uit = 0.170523701301767;break;
          case 15: uit = 0.160426308932534;break;
          case 16: uit = 0.151460885538501;break;
          case 17: uit = 0.143446774304525;break;
          case 18: uit = 0.13623989097759;break;
          case 19: uit = 0.129723899884824;break;
          case 20: uit = 0.12380383076257;break;
          default: uit = 0
         ;break;
        }
      return uit;
    }
    
    public static void main(String[] argumenten) 
    {
      new Correct();
    }
  }
